package app.auth.error;

import c.b.b.e;

public class TokenException extends e {
    /**
     * Constructor that constructs a {@link TokenException} with the given message.
     *
     * @param message String that is a short description of the status.
     */
    public TokenException(String message) {
        // The message is passed unchanged to the superclass constructor.
        super(message);
    }

}
