package callbacks;

/**
 * The card form that opened the card-type chooser. The chooser keeps it so that its choice can be
 * handed back to that form (the card form itself, see CardActionLambda).
 */
public interface CardFormCallback {
}
