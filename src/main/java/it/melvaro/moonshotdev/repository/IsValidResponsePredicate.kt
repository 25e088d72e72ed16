/*
 * Accepts a response only when its isSuccess flag is set.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse

internal object IsValidResponsePredicate : (ApiResponse) -> Boolean {
    override fun invoke(c: ApiResponse): Boolean {
        return c.isSuccess
    }
}
