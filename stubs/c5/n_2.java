// Stand-in for the JSON library's object constructor.
package c5;

public interface n_2 {
    Object q();
}
