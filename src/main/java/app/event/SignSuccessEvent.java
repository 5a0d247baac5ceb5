/*
 * Immutable event value: the count is fixed at construction and only read back through getSignDay.
 */
package app.event;

/** The daily sign-in succeeded; carries the new count of signed days. */
public class SignSuccessEvent {
    private final int signDay;

    public SignSuccessEvent(int signDay) {
        this.signDay = signDay;
    }

    public int getSignDay() {
        return signDay;
    }
}
