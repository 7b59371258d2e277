/*
 * BaseConfig whose enabled state is fixed by the constructor flag and reported by isEnabled.
 */
package app.busline.search;

public final class FlagConfig extends BaseConfig {
    public boolean enabled;
    public FlagConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
