/*
 * Carries one required access_token string, with no default, for a login request.
 */
package id.valvovan.data.remote.request

data class LoginRequest (
    var access_token:String
)
