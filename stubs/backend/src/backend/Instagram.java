// Stand-in for Instagram's sign-in API (api.instagram.com/oauth/access_token and the
// graph.instagram.com user details GET), written for local runs and tests. The app's two absolute
// URLs are rewritten to this server's root. The authorization code identifies the Instagram user:
// the same code always means the same user id and username; each code can be exchanged once.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Both methods share in-memory maps guarded by synchronized: accessToken turns a code into a
 * stable id, username and fresh token, which details then looks up.
 */
final class Instagram {
    private final Map<String, String[]> tokens = new HashMap<>(); // access_token -> {id, username}
    private final Set<String> usedCodes = new HashSet<>();

    /** POST oauth/access_token (client_id, client_secret, grant_type, redirect_uri, code). */
    synchronized Object accessToken(Req r) {
        if (!"POST".equals(r.method)) throw error(405, "Method not allowed");
        // Only presence is checked; the client id, secret and redirect URI are never matched
        // against a registered app, unlike Instagram, which rejects a mismatch.
        for (String f : new String[]{"client_id", "client_secret", "grant_type", "redirect_uri", "code"}) {
            if (r.f(f) == null || r.f(f).trim().isEmpty()) throw error(400, "Missing required field " + f);
        }
        if (!"authorization_code".equals(r.f("grant_type"))) throw error(400, "Unsupported grant_type");
        String code = r.f("code").trim();
        if (code.endsWith("#_")) code = code.substring(0, code.length() - 2);
        if (!usedCodes.add(code)) throw error(400, "This authorization code has been used");
        long h = hash("user:" + code);
        String id = String.valueOf(17841400000000000L + h % 1000000000L);
        String username = "ig_" + Long.toString(h % 2176782336L, 36);
        String token = "IGQV" + Long.toHexString(hash("token:" + code + ":" + r.f("client_id")))
                + Long.toHexString(hash(code + System.nanoTime()));
        tokens.put(token, new String[]{id, username});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("user_id", id);
        return m;
    }

    /** GET /INSTAGRAM_USER_ID?fields=..&access_token=.. */
    synchronized Object details(Req r) {
        String[] user = r.f("access_token") == null ? null : tokens.get(r.f("access_token"));
        if (user == null) throw error(400, "Invalid OAuth access token");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user[0]);
        m.put("username", user[1]);
        return m;
    }

    private static ApiError error(int status, String message) {
        ApiError e = new ApiError(status, message);
        e.body.put("error_type", "OAuthException");
        e.body.put("code", status);
        e.body.put("error_message", message);
        return e;
    }

    private static long hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            long v = 0;
            for (int i = 0; i < 8; i++) v = (v << 8) | (d[i] & 0xff);
            return v & Long.MAX_VALUE;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
