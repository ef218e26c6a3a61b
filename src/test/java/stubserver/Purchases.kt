// Test code only: marks a user of the backend replacement (stubs/server) subscribed or paid, as the store would after a
// real purchase. Purchases cannot be checked here, so the replacement itself has no such switch and answers unpaid.
package stubserver

/** Marks the user with this e-mail subscribed (yearly). */
fun Store.markSubscribed(email: String) = synchronized(this) {
    val u = users[tokenOf(email) ?: throw IllegalArgumentException("no user $email")]!!
    u.subscribed = true; u.subStatus = "YEARLY"; u.premium = true; u.rev++
}

/**
 * Unlocks one IS...Paid feature (e.g. "ISRoutinePaid") for the user with this e-mail; the horoscope report's product id
 * (e.g. "2025_horoscope") instead adds one bought report.
 */
fun Store.markPaid(email: String, feature: String) = synchronized(this) {
    val u = users[tokenOf(email) ?: throw IllegalArgumentException("no user $email")]!!
    if (seed.getAsJsonObject("report").getAsJsonArray("ProductDetails").any { Store.s(it.asJsonObject, "AndroidProductId") == feature }) u.reports++
    else { u.paid.add(feature); u.rev++ }
}
