package com.garnedor.intellinectsschool.intellitestschool.fcm

/** Server answer of APIServices.saveNotificationStatus; no caller reads its fields. */
class SaveFCMModel
