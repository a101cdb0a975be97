/*
 * Fetches the subscription config for one URL through SubscriptionFetcher as a suspending call.
 */
package app.vpn.viewmodel

import app.connection.SubscriptionFetcher
import site.norlator.android.core.models.SubscriptionConfig

class FetchSubscription(private val url: String) {
    suspend fun run(): SubscriptionConfig =
        SubscriptionFetcher.fetchConfig(url)
}
