package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Small stand-in for the Intercom support-chat SDK, written from the app's calls. The chat service
 * is not rebuilt: the client only keeps the user registered last and does nothing else.
 */
public class Intercom {

    private static Intercom cliente;

    private Registration usuario;

    public static void initialize(Application application, String apiKey, String appId) {
        cliente = new Intercom();
    }

    public static Intercom client() {
        return cliente;
    }

    public void registerIdentifiedUser(Registration registration) {
        usuario = registration;
    }

    /** Would open the support chat, which is not rebuilt: does nothing. */
    public void displayMessenger() {
    }
}
