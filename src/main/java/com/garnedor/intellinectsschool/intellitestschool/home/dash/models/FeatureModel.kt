package com.garnedor.intellinectsschool.intellitestschool.home.dash.models

/** Server answer of APIServices.getFeatureListingNew; no caller reads its fields yet. */
class FeatureModel
