// Stand-in for a breadcrumb item sent over the message channel.
package f6;

public class f_2 {
}
