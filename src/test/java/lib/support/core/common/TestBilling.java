package lib.support.core.common;

/** Test code alone sets the billing stand-in to answer paid. */
public final class TestBilling {
    private TestBilling() {
    }

    public static void setPaid(boolean paid) {
        PayHelper.paid = paid;
    }
}
