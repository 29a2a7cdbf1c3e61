package app.card.state;

/**
 * Hilt component entry point for AttachCardActivity.
 */
public interface ContactlessCardsComponent {
    /**
     * Inject the AttachCardActivity
     * @param activity AttachCardActivity
     */
    void injectContactlessCardsActivity(AttachCardActivity activity);
}
