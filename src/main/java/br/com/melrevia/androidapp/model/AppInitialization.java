package br.com.melrevia.androidapp.model;

/**
 * What the app loads at start for a segment.
 */
public class AppInitialization {

    private Configuration configuration;

    public AppInitialization() {
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
