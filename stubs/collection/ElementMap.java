// Stand-in for the collection library's array map (shared element names to views).
package collection;

public class ElementMap extends java.util.LinkedHashMap<String, Object> {
}
