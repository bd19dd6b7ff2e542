package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.entity

/**
 * Отправка аналитики
 */
internal interface AnalyticsSender {
    /**
     * Отправка аналитики
     *
     * @param data [AnalyticsData]
     */
    suspend fun sendAnalyticsData(data: AnalyticsData)
}
