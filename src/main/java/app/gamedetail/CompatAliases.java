/*
 * Declares twelve package-private static classes, each extending the same-named member of
 * AliasTargets with an empty body, so each alias behaves like its target while carrying its own
 * class name.
 */
package app.gamedetail;

public class CompatAliases {
    static class AlphaAlias extends AliasTargets.Alpha { }
    static class BetaAlias extends AliasTargets.Beta { }
    static class GammaAlias extends AliasTargets.Gamma { }
    static class DeltaAlias extends AliasTargets.Delta { }
    static class EpsilonAlias extends AliasTargets.Epsilon { }
    static class ZetaAlias extends AliasTargets.Zeta { }
    static class EtaAlias extends AliasTargets.Eta { }
    static class ThetaAlias extends AliasTargets.Theta { }
    static class IotaAlias extends AliasTargets.Iota { }
    static class KappaAlias extends AliasTargets.Kappa { }
    static class LambdaAlias extends AliasTargets.Lambda { }
    static class MuAlias extends AliasTargets.Mu { }
}
