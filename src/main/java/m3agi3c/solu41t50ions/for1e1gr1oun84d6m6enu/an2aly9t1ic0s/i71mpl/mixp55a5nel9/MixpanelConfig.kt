/*
 * Keeps the Mixpanel server address, which the application writes once at start-up.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.mixp55a5nel9

/**
 * provideMixpanel reads END_POINT each time it runs, so setEndpoint must be called before the
 * first MixpanelAPI is injected.
 */
internal object MixpanelConfig {
    var END_POINT = ""

    fun setEndpoint(endpoint: String) {
        this.END_POINT = endpoint
    }
}
