package com.garnedor.intellinectsschool.intellitestschool.Parent.bus_tracking

/** Server answer of APIServices.getRoutedata; no caller reads its fields. */
class RouteResponse
