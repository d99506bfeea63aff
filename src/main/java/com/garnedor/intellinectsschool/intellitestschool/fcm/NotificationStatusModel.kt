package com.garnedor.intellinectsschool.intellitestschool.fcm

/** Server answer of APIServices.notificationStatus; no caller reads its fields. */
class NotificationStatusModel
