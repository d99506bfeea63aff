package com.garnedor.intellinectsschool.intellitestschool.home.dash.models

/** Server answer of APIServices.getFeatureListingNew: one feature the user's role may use. */
class FeatureModel {
    var featureName: String? = null
}
