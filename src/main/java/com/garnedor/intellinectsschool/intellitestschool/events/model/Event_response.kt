package com.garnedor.intellinectsschool.intellitestschool.events.model

/** Server answer of APIServices.get_events; no caller reads its fields yet. */
class Event_response
