package app.gamedetail;

/**
 * The classes CompatAliases gives other names to.
 */
public class AliasTargets {
    static class Alpha { }
    static class Beta { }
    static class Gamma { }
    static class Delta { }
    static class Epsilon { }
    static class Zeta { }
    static class Eta { }
    static class Theta { }
    static class Iota { }
    static class Kappa { }
    static class Lambda { }
    static class Mu { }
}
