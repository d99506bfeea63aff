/*
 * Holds one school's app settings as process-wide mutable fields and fills them in from a fixed
 * table of school profiles. These settings are a display name, numeric ID, code, group sub-codes,
 * web addresses, store link and help address. A caller passes a school code to getSchooldata,
 * which matches it exactly against the codes it knows and runs the matching local profile
 * function. Each profile overwrites all twelve fields at once. Until a matching call has run, the
 * fields keep their declared defaults of zero, false and empty strings, so other code should read
 * them only after that call.
 */
package com.garnedor.intellinectsschool.intellitestschool

/**
 * Has no instance state: every setting lives in the companion object. Other code reads them as
 * Constant.SCHOOL_ID and so on without creating an instance, and the whole process shares one
 * copy.
 */
class Constant {




    /**
     * The fields are plain var properties, so any code can also reassign them one by one. A later
     * call to getSchooldata with a known code overwrites such changes along with everything else.
     */
    companion object {
        /**
         * Numeric school identifier. It defaults to 0, and LORETO, BPMHSK, OLGCAC, SJHSUK, CJMSAI,
         * CJMFRT and DBCBSE also set 0, so a zero value alone doesn't show whether a profile has
         * been applied. INTELL and SJCPBR both set 327, so the ID alone doesn't tell those two
         * profiles apart either.
         */
        var SCHOOL_ID: Int = 0
        /**
         * True only after the AVM profile, because every other profile sets it to false. While it
         * is true, SCHOOL_CODE_A to SCHOOL_CODE_C hold the three sub-codes of the group.
         */
        var isGroupSchool: Boolean = false
        /**
         * The three sub-codes are non-empty only for AVM. Every other profile resets them to empty
         * strings, so no group codes are left behind after switching from AVM to another school.
         */
        var SCHOOL_CODE_A: String = ""
        var SCHOOL_CODE_B: String = ""
        var SCHOOL_CODE_C: String = ""
        /**
         * Display name chosen by the profile; it stays empty until getSchooldata matches a code.
         */
        var APP_NAME: String = ""
        /**
         * After a matching call this always equals the code that was passed in, because each
         * profile writes its own dispatch key here. Reading it back is therefore a way to see
         * which profile is active.
         */
        var SCHOOL_CODE: String = ""
        /**
         * Most profiles point this at one shared FAQ address. BPMHSK, OLGCAC and SJHSUK instead
         * set it to the same value as their SCHOOL_WEBSITE.
         */
        var FAQ_URL: String = ""
        /**
         * DRADTS, CJMSAI and DBCBSE reuse another profile's website value, so two different codes
         * can yield the same SCHOOL_WEBSITE.
         */
        var SCHOOL_WEBSITE: String = ""
        /**
         * In several profiles, such as INTELL, LORETO, SMLWDR, BEACON and BPMHSK, this holds the
         * same value as SCHOOL_WEBSITE rather than a separate news page.
         */
        var MORE_NEWS_URL: String = ""
        /**
         * Store link set per profile. NSMTVP and SJCPBR assign the same value, as do CJMSAI and
         * CJMFRT, so this field does not identify a school on its own.
         */
        var PLAY_STORE_LINK: String = ""
        /**
         * Address for help requests. INTELL and AVM share one value, and CJMSAI uses the same one
         * as STASHS.
         */
        var HELPTICKET_EMAIL: String = ""

        /**
         * Compares SCHOOLCODE by exact, case-sensitive string equality against thirty-six codes
         * and runs the matching profile function, which writes every companion field. For example
         * "AVM" selects the group profile, while "avm" or " AVM" match no case and leave all
         * fields as they were. Nothing is returned, so callers read the outcome from the fields
         * afterwards. Calling it again with another known code fully replaces the previous
         * profile.
         */
        fun getSchooldata(SCHOOLCODE: String) {


            // The profile functions are local to getSchooldata, so they run only through its
            // dispatch. Each one assigns all twelve fields so that no value from an earlier
            // profile survives a switch. INTELL shares ID 327, its website and its news page with
            // SJCPBR, but the two differ in name, store link and help address.
            fun INTELL() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Vendor App"
                SCHOOL_CODE = "INTELL"
                SCHOOL_ID = 327
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://vendor.example/"
                MORE_NEWS_URL = "https://vendor.example/"
                PLAY_STORE_LINK = "http://bitly.ws/c9Y9"
                HELPTICKET_EMAIL = "helpdesk01@vendor.example"
            }

            // AVM is the only group profile. It sets isGroupSchool to true and fills all three
            // sub-codes, while SCHOOL_CODE still holds the top-level code "AVM" that selected it.
            fun AVM() {
                isGroupSchool = true
                APP_NAME = "Demo Academy 01"
                SCHOOL_ID = 10
                // As far as getSchooldata is concerned, the three sub-codes are non-empty together
                // exactly when isGroupSchool is true. Code that loops over them can rely on that
                // pairing unless something reassigns the fields directly.
                SCHOOL_CODE_A = "AVMBWS"
                SCHOOL_CODE_B = "RSBAVM"
                SCHOOL_CODE_C = "VCWAVM"
                SCHOOL_CODE = "AVM"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://academy01.example/"
                MORE_NEWS_URL = "http://academy01.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2HlQ14W"
                HELPTICKET_EMAIL = "helpdesk01@vendor.example"
            }


            // LORETO sets its ID to 0, the same as the field default. It writes SCHOOL_CODE before
            // the sub-codes, unlike most profiles. That order has no effect, because nothing reads
            // the fields between these assignments.
            fun LORETO() {
                isGroupSchool = false
                APP_NAME = "Demo Academy 02"
                SCHOOL_ID = 0
                SCHOOL_CODE = "LORETO"
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://www.academy02.example/"
                MORE_NEWS_URL = "http://www.academy02.example/"
                PLAY_STORE_LINK = "http://bitly.ws/c9Z2"
                HELPTICKET_EMAIL = "helpdesk02@vendor.example"
            }


            // DBCBSE reuses this profile's website and news page values. It has its own ID (0),
            // store link and help address, so the two codes stay apart only through those fields
            // and SCHOOL_CODE.
            fun DBHSJC() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 03"
                SCHOOL_ID = 112
                SCHOOL_CODE = "DBHSJC"
                SCHOOL_WEBSITE = "https://academy03.example/"
                FAQ_URL = "http://faq.vendor.example/public/"
                MORE_NEWS_URL = "https://academy03.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2XdaePS"
                HELPTICKET_EMAIL = "helpdesk03@vendor.example"
            }


            // Here SCHOOL_WEBSITE has no trailing slash while MORE_NEWS_URL is a deeper path.
            // Callers that join paths onto these values cannot assume a uniform ending across
            // profiles.
            fun SJCBDR() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 04"
                SCHOOL_ID = 3
                SCHOOL_CODE = "SJCBDR"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy04.example"
                MORE_NEWS_URL = "https://academy04.example/news/latest-news/"
                PLAY_STORE_LINK = "http://bit.ly/2Q9LNjy"
                HELPTICKET_EMAIL = "helpdesk04@vendor.example"
            }


            fun SHINTL() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 05"
                SCHOOL_ID = 333
                SCHOOL_CODE = "SHINTL"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://academy05.example/"
                MORE_NEWS_URL = "http://academy05.example/news-activities/"
                PLAY_STORE_LINK = "http://bit.ly/2HMsn1E"
                HELPTICKET_EMAIL = "helpdesk05@vendor.example"
            }


            // SLHSCH assigns MORE_NEWS_URL before SCHOOL_WEBSITE and FAQ_URL. The order of
            // assignments inside a profile differs from function to function but never changes the
            // final field values.
            fun SLHSCH() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 06"
                SCHOOL_ID = 4
                SCHOOL_CODE = "SLHSCH"
                MORE_NEWS_URL = "https://academy06.example/news/"
                SCHOOL_WEBSITE = "https://academy06.example/"
                FAQ_URL = "https://faq.vendor.example/public/"
                PLAY_STORE_LINK = "https://bit.ly/2WpoqIA"
                HELPTICKET_EMAIL = "helpdesk06@vendor.example"
            }


            fun SPMPSP() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 07"
                SCHOOL_ID = 144
                SCHOOL_CODE = "SPMPSP"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://www.academy07.example/"
                MORE_NEWS_URL = "https://academy07.example/news-happenings/"
                PLAY_STORE_LINK = "https://bit.ly/2EFwY3T"
                HELPTICKET_EMAIL = "helpdesk07@vendor.example"
            }


            // MORE_NEWS_URL equals SCHOOL_WEBSITE in this profile, so a news link and a website
            // link built from these fields open the same page.
            fun SMLWDR() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 08"
                SCHOOL_ID = 152
                SCHOOL_CODE = "SMLWDR"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://www.academy08.example/"
                MORE_NEWS_URL = "https://www.academy08.example/"
                PLAY_STORE_LINK = "https://bit.ly/2K7VTAM"
                HELPTICKET_EMAIL = "helpdesk08@vendor.example"
            }


            fun FHSBDR() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 09"
                SCHOOL_ID = 201
                SCHOOL_CODE = "FHSBDR"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://www.academy09.example/"
                MORE_NEWS_URL = "http://academy09.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2XjoJBG"
                HELPTICKET_EMAIL = "helpdesk09@vendor.example"
            }


            fun SHHSVA() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 10"
                SCHOOL_ID = 107
                SCHOOL_CODE = "SHHSVA"
                MORE_NEWS_URL = "https://academy10.example/news/"
                SCHOOL_WEBSITE = "https://academy10.example/"
                FAQ_URL = "https://faq.vendor.example/public/"
                PLAY_STORE_LINK = "https://bit.ly/2YTc2hC"
                HELPTICKET_EMAIL = "helpdesk10@vendor.example"
            }


            fun CJMVAD() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 11"
                SCHOOL_ID = 7
                SCHOOL_CODE = "CJMVAD"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy11.example/"
                MORE_NEWS_URL = "https://academy11.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2VSdazX"
                HELPTICKET_EMAIL = "helpdesk11@vendor.example"
            }


            fun SHARDA() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 12"
                SCHOOL_ID = 91
                SCHOOL_CODE = "SHARDA"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy12.example/"
                MORE_NEWS_URL = "https://academy12.example/news/"
                PLAY_STORE_LINK = "https://bit.ly/30U0CMs"
                HELPTICKET_EMAIL = "helpdesk12@vendor.example"
            }


            fun CAMPMU() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 13"
                SCHOOL_ID = 15
                SCHOOL_CODE = "CAMPMU"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy13.example/"
                MORE_NEWS_URL = "https://academy13.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2XgRuit"
                HELPTICKET_EMAIL = "helpdesk13@vendor.example"
            }


            // CJMSAI copies this profile's website, news page and help address. Changing any of
            // these here does not update CJMSAI, since each profile holds its own literals.
            fun STASHS() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 14"
                SCHOOL_ID = 155
                SCHOOL_CODE = "STASHS"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy14.example/"
                MORE_NEWS_URL = "https://academy14.example/news-happenings/"
                PLAY_STORE_LINK = "https://bit.ly/2JGoQnT"
                HELPTICKET_EMAIL = "helpdesk14@vendor.example"
            }


            fun CGHSPD() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 15"
                SCHOOL_ID = 96
                SCHOOL_CODE = "CGHSPD"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy15.example/"
                MORE_NEWS_URL = "http://academy15.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2YTk4XQ"
                HELPTICKET_EMAIL = "helpdesk15@vendor.example"
            }

            // DBSINT also writes MORE_NEWS_URL before SCHOOL_WEBSITE and FAQ_URL, which, as with
            // SLHSCH, has no effect on the outcome.
            fun DBSINT() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 16"
                SCHOOL_ID = 290
                SCHOOL_CODE = "DBSINT"
                MORE_NEWS_URL = "https://academy16.example/events-publications/news/"
                SCHOOL_WEBSITE = "https://academy16.example/"
                FAQ_URL = "https://faq.vendor.example/public/"
                PLAY_STORE_LINK = "http://bit.ly/2JHoYUb"
                HELPTICKET_EMAIL = "helpdesk16@vendor.example"
            }

            fun SASBDR() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 17"
                SCHOOL_ID = 32
                SCHOOL_CODE = "SASBDR"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://academy17.example/"
                MORE_NEWS_URL = "http://academy17.example/news/academy-news/"
                PLAY_STORE_LINK = "http://bit.ly/2wsxFJl"
                HELPTICKET_EMAIL = "helpdesk17@vendor.example"
            }

            fun BEACON() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 18"
                SCHOOL_ID = 151
                SCHOOL_CODE = "BEACON"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy18.example/"
                MORE_NEWS_URL = "https://academy18.example/"
                PLAY_STORE_LINK = "http://bit.ly/2x53tnM"
                HELPTICKET_EMAIL = "helpdesk18@vendor.example"
            }

            fun STMARY() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 19"
                SCHOOL_ID = 8
                SCHOOL_CODE = "STMARY"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy19.example/"
                MORE_NEWS_URL = "https://academy19.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2WsV77P"
                HELPTICKET_EMAIL = "helpdesk19@vendor.example"
            }

            fun STDSHS() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 20"
                SCHOOL_ID = 31
                SCHOOL_CODE = "STDSHS"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://academy20.example/"
                MORE_NEWS_URL = "http://academy20.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2Z2gwmd"
                HELPTICKET_EMAIL = "helpdesk20@vendor.example"
            }

            // SCHOOL_WEBSITE again lacks a trailing slash here, as in SJCBDR, while the news value
            // is a nested path under it.
            fun STXVHS() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 21"
                SCHOOL_ID = 192
                SCHOOL_CODE = "STXVHS"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy21.example"
                MORE_NEWS_URL = "https://academy21.example/news/news-around-campus/"
                PLAY_STORE_LINK = "http://bit.ly/2QrG214"
                HELPTICKET_EMAIL = "helpdesk21@vendor.example"
            }

            fun DONBSH() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 22"
                SCHOOL_ID = 17
                SCHOOL_CODE = "DONBSH"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy22.example/"
                MORE_NEWS_URL = "https://academy22.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2X5PA4e"
                HELPTICKET_EMAIL = "helpdesk22@vendor.example"
            }

            fun STJBAP() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 23"
                SCHOOL_ID = 328
                SCHOOL_CODE = "STJBAP"
                FAQ_URL = "http://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy23.example/"
                MORE_NEWS_URL = "https://academy23.example/news-2/"
                PLAY_STORE_LINK = "http://bit.ly/2VXcQ2T"
                HELPTICKET_EMAIL = "helpdesk23@vendor.example"
            }

            // DRADTS repeats this profile's website and news page values, but its ID (105 against
            // 102), name, store link and help address differ.
            fun DRADHS() {
                isGroupSchool = false
                APP_NAME = "Demo Academy 24"
                SCHOOL_ID = 102
                SCHOOL_CODE = "DRADHS"
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy24.example/"
                MORE_NEWS_URL = "https://academy24.example/news/"
                PLAY_STORE_LINK = "https://bit.ly/300yOEC"
                HELPTICKET_EMAIL = "helpdesk24@vendor.example"
            }

            // After this profile, SCHOOL_WEBSITE and MORE_NEWS_URL are the same as after DRADHS.
            // SCHOOL_ID and SCHOOL_CODE are the fields that tell the two apart.
            fun DRADTS() {
                isGroupSchool = false
                APP_NAME = "Demo Academy 25"
                SCHOOL_ID = 105
                SCHOOL_CODE = "DRADTS"
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy24.example/"
                MORE_NEWS_URL = "https://academy24.example/news/"
                PLAY_STORE_LINK = "http://bitly.com/2XGBjPJ"
                HELPTICKET_EMAIL = "helpdesk25@vendor.example"
            }

            // NSMTVP has the largest ID in the table (1145). Its MORE_NEWS_URL is the value that
            // INTELL and SJCPBR use for their website, and its store link is the same as SJCPBR's.
            fun NSMTVP() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 26"
                SCHOOL_ID = 1145
                SCHOOL_CODE = "NSMTVP"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "http://academy26.example"
                MORE_NEWS_URL = "https://vendor.example/"
                PLAY_STORE_LINK = "https://bit.ly/2Jp54wS"
                HELPTICKET_EMAIL = "helpdesk26@vendor.example"
            }

            fun OLHSHS() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 27"
                SCHOOL_ID = 203
                SCHOOL_CODE = "OLHSHS"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy27.example/"
                MORE_NEWS_URL = "https://academy27.example/news/news-from-campus/"
                PLAY_STORE_LINK = "https://bit.ly/2JKXOK1"
                HELPTICKET_EMAIL = "helpdesk27@vendor.example"
            }

            // SJCPBR sets the same ID, website and news values as INTELL, and the same store link
            // as NSMTVP. Only APP_NAME, SCHOOL_CODE and HELPTICKET_EMAIL are unique to it.
            fun SJCPBR() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 28"
                SCHOOL_ID = 327
                SCHOOL_CODE = "SJCPBR"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://vendor.example/"
                MORE_NEWS_URL = "https://vendor.example/"
                PLAY_STORE_LINK = "https://bit.ly/2Jp54wS"
                HELPTICKET_EMAIL = "helpdesk28@vendor.example"
            }

            fun MIGHSK() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 29"
                SCHOOL_ID = 228
                SCHOOL_CODE = "MIGHSK"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy29.example/"
                MORE_NEWS_URL = "https://academy29.example/news/"
                PLAY_STORE_LINK = "http://bit.ly/2W6ufvb"
                HELPTICKET_EMAIL = "helpdesk29@vendor.example"
            }

            // BPMHSK sets its ID to 0 and uses one value for FAQ_URL, SCHOOL_WEBSITE and
            // MORE_NEWS_URL. The FAQ link therefore opens the school site rather than the shared
            // FAQ address most profiles use.
            fun BPMHSK() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 30"
                SCHOOL_ID = 0
                SCHOOL_CODE = "BPMHSK"
                FAQ_URL = "https://academy30.example/"
                SCHOOL_WEBSITE = "https://academy30.example/"
                MORE_NEWS_URL = "https://academy30.example/"
                PLAY_STORE_LINK = "http://bit.ly/2W6ufvb0"
                HELPTICKET_EMAIL = "helpdesk30@vendor.example"
            }

            // OLGCAC follows the BPMHSK pattern: ID 0 and one value for the FAQ, website and news
            // fields. Its help address is on a different mail domain from most profiles.
            fun OLGCAC() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 31"
                SCHOOL_ID = 0
                SCHOOL_CODE = "OLGCAC"
                FAQ_URL = "https://academy31.example/"
                SCHOOL_WEBSITE = "https://academy31.example/"
                MORE_NEWS_URL = "https://academy31.example/"
                PLAY_STORE_LINK = "https://bit.ly/3rbz1py"
                HELPTICKET_EMAIL = "helpdesk31@partner.example"
            }

            // SJHSUK is built the same way as OLGCAC: zero ID, one address for FAQ, website and
            // news, and a help address on that other mail domain.
            fun SJHSUK() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 32"
                SCHOOL_ID = 0
                SCHOOL_CODE = "SJHSUK"
                FAQ_URL = "https://academy32.example/"
                SCHOOL_WEBSITE = "https://academy32.example/"
                MORE_NEWS_URL = "https://academy32.example/"
                PLAY_STORE_LINK = "https://bit.ly/3lgXeXQ"
                HELPTICKET_EMAIL = "helpdesk32@partner.example"
            }

            // CJMSAI has ID 0 and takes its website, news and help values from STASHS. Its store
            // link is also the one CJMFRT sets.
            fun CJMSAI() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 33"
                SCHOOL_ID = 0
                SCHOOL_CODE = "CJMSAI"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy14.example/"
                MORE_NEWS_URL = "https://academy14.example/news-happenings/"
                PLAY_STORE_LINK = "https://bit.ly/38LJSPO"
                HELPTICKET_EMAIL = "helpdesk14@vendor.example"
            }

            // CJMFRT has ID 0 and shares its store link with CJMSAI, but has its own website, news
            // page and help address.
            fun CJMFRT() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 34"
                SCHOOL_ID = 0
                SCHOOL_CODE = "CJMFRT"
                FAQ_URL = "https://faq.vendor.example/public/"
                SCHOOL_WEBSITE = "https://academy34.example/"
                MORE_NEWS_URL = "https://academy34.example/news-events-2/"
                PLAY_STORE_LINK = "https://bit.ly/38LJSPO"
                HELPTICKET_EMAIL = "helpdesk34@partner.example"
            }

            // DBCBSE is the last profile; it has ID 0 and the website and news values of DBHSJC.
            // To add a school, write a new local function that assigns all twelve fields and add
            // its code to the dispatch below. A function with no matching case is never run, and a
            // field it skips would keep the previous school's value.
            fun DBCBSE() {
                isGroupSchool = false
                SCHOOL_CODE_A = ""
                SCHOOL_CODE_B = ""
                SCHOOL_CODE_C = ""
                APP_NAME = "Demo Academy 35"
                SCHOOL_ID = 0
                SCHOOL_CODE = "DBCBSE"
                SCHOOL_WEBSITE = "https://academy03.example/"
                FAQ_URL = "http://faq.vendor.example/public/"
                MORE_NEWS_URL = "https://academy03.example/news/"
                PLAY_STORE_LINK = "https://bit.ly/3RruqKk"
                HELPTICKET_EMAIL = "helpdesk35@partner.example"
            }

            // Apply the settings of the school with the given code; unknown codes change nothing.
            when (SCHOOLCODE) {
                "INTELL" -> INTELL()
                "AVM" -> AVM()
                "LORETO" -> LORETO()
                "DBHSJC" -> DBHSJC()
                "SJCBDR" -> SJCBDR()
                "SHINTL" -> SHINTL()
                "SLHSCH" -> SLHSCH()
                "SPMPSP" -> SPMPSP()
                "SMLWDR" -> SMLWDR()
                "FHSBDR" -> FHSBDR()
                "SHHSVA" -> SHHSVA()
                "CJMVAD" -> CJMVAD()
                "SHARDA" -> SHARDA()
                "CAMPMU" -> CAMPMU()
                "STASHS" -> STASHS()
                "CGHSPD" -> CGHSPD()
                "DBSINT" -> DBSINT()
                "SASBDR" -> SASBDR()
                "BEACON" -> BEACON()
                "STMARY" -> STMARY()
                "STDSHS" -> STDSHS()
                "STXVHS" -> STXVHS()
                "DONBSH" -> DONBSH()
                "STJBAP" -> STJBAP()
                "DRADHS" -> DRADHS()
                "DRADTS" -> DRADTS()
                "NSMTVP" -> NSMTVP()
                "OLHSHS" -> OLHSHS()
                "SJCPBR" -> SJCPBR()
                "MIGHSK" -> MIGHSK()
                "BPMHSK" -> BPMHSK()
                "OLGCAC" -> OLGCAC()
                "SJHSUK" -> SJHSUK()
                "CJMSAI" -> CJMSAI()
                "CJMFRT" -> CJMFRT()
                "DBCBSE" -> DBCBSE()
            }

        }
    }
}
