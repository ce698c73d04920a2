// Stand-in for the plugin registry type kept in a static field.
package b6;

public class a_2 {
}
