package com.garnedor.intellinectsschool.intellitestschool.events.model

/** Server answer of APIServices.get_events: the school's events of the academic year. */
class Event_response {
    var data: List<Event>? = null

    /** One event, with what the list and Events_Details show. */
    class Event {
        var title: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var time: String? = null
        var details: String? = null
        var description: String? = null
        var typeOfEvent: String? = null
        var place: String? = null
        // "#RRGGBB", the background of the event's date
        var color: String? = null

        /** The start date, or "start to end" for an event of several days. */
        fun dates(): String =
            if (endDate.isNullOrEmpty() || endDate == startDate) "$startDate" else "$startDate to $endDate"
    }
}
