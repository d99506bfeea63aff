package com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb;

/**
 * Server answer of APIServices.getSMSDetails; its members come with the Room entity DataSMS it holds.
 */
public class SMSDetailsModelOffline {
}
