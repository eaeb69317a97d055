package lib.support.core.common;

/**
 * Stand-in for the maker's billing service (a purchase service, not rebuilt): told when a
 * purchase is paid.
 */
public interface PayListener {
    void onPaySuccess();
}
