/*
 * Maps a token response to a UI model that asks for config whenever an access token is present;
 * otherwise, or on any exception, it returns null.
 */
package login.mapping

import app.login.TokenUIModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import result.mapper.ResultMapper

class TokenResultMapper : ResultMapper<Any, Any>() {
    override fun transform(result: Any?): Any? {
        val response = result as TokenResponseModel?
        return try {
            response?.data?.accessToken?.let { 
                TokenUIModel(getConfig = true) 
            }
        } catch (e: Exception) {
            null
        }
    }
}
