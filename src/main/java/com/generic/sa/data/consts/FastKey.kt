/*
 * Groups string key constants in one object so every caller uses the same spelling; they cover
 * login credentials, account, privacy and delete notices, user info and a uuid init flag.
 */
package com.generic.sa.data.consts

object FastKey {

    const val LOGIN_USERNAME = "login_username"
    const val LOGIN_PASSWORD = "login_password"
    const val ACCOUNT = "account"

    const val READ_PRIVACY = "read_privacy"
    const val INIT_ALERT_PRIVACY = "init_alert_privacy"
    const val READ_DELETE = "read_delete"

    const val USERINFO = "userinfo"
    const val UUID_INIT = "uuid_init"

}
