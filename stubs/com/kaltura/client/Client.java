// Stands in for the Kaltura API client's Client: the configuration and the session (ks) requests are sent with.
package com.kaltura.client;

public class Client {
    private final Configuration configuration;
    private String ks;

    public Client(Configuration configuration) {
        this.configuration = configuration;
    }

    public String getKs() {
        return ks;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }
}
