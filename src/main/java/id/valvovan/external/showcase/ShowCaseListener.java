package id.valvovan.external.showcase;

/**
 * Custom showcase listener.
 * Callback methods will be triggered when showcase goes to previous or next showcase view
 * or when showcase finishes.
 */
public interface ShowCaseListener {
    /**
     * Triggered when showcase previous button is clicked and showcase goes to previous view
     */
    void onPrevious();

    /**
     * Triggered when showcase next button is clicked and showcase goes to next view
     */
    void onNext();

    /**
     * Triggered when showcase complete button is clicked and showcase finishes
     */
    void onComplete();
}
