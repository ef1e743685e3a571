// Stand-in: readable name of the ComposeUiNode.Constructor factory type (same as c70).
package unnamed;

public class NodeConstructor extends c70 {
}
