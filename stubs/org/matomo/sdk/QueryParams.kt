// Stand-in for the analytics SDK's QueryParams (org.matomo.sdk.QueryParams): the names of a hit's params.
package org.matomo.sdk

enum class QueryParams(val key: String) {
    USER_ID("user_id"),
    LINK("link"),
    EVENT_CATEGORY("event_category"),
    EVENT_ACTION("event_action"),
    EVENT_NAME("event_name"),
    EVENT_VALUE("event_value"),
}
