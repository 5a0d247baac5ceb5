// Stand-in for the pagerbottomtabstrip library's tab selection listener (me.majiajie.pagerbottomtabstrip),
// under the name MainActivity uses.
package e.a.a.f;

public interface a_2 {
    /** A tab was selected; old is the tab selected before. */
    void a(int index, int old);

    /** The selected tab was tapped again. */
    void b(int index);
}
