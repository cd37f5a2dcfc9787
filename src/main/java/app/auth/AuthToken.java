package app.auth;

import c.b.a.a.d.o.t;

public class AuthToken {

    /** An internal client token. */
    public String token;

    /**
     * Constructor.
     * @param token String with the internal token value.
     */
    public AuthToken(String token) {
        this.token = token;
    }

    /**
     * Getter for the token value.
     * @return String containing the token value.
     */
    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        // Null and any object that is not an AuthToken are never equal.
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken otherToken = (AuthToken) other;
        return t.a(token, otherToken.token);
    }

    @Override
    public int hashCode() {
        // The hash comes only from token, which matches equals, so equal tokens hash alike.
        return t.a(new Object[]{token});
    }

    @Override
    public String toString() {
        t.a_2 helper = t.a(this);
        helper.a("token", token);
        return helper.toString();
    }
}
