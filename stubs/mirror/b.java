// Stand-in for the virtual-app engine's reflection mirror package: RefClass under its obfuscated
// name "b" (the build's other mirrors call it so).
package mirror;

public class b extends RefClass {
}
