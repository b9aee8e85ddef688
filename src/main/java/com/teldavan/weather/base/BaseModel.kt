/*
 * Wraps a suspend call in a cold Flow that reports its state: Loading first, then either Success
 * with the result or a single failure value.
 */
package com.teldavan.weather.base

import androidx.lifecycle.ViewModel
import com.teldavan.weather.bean.DataStatus
import java.net.SocketException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout
import org.json.JSONException

class BaseModel<B : BaseRepository> : ViewModel() {
    suspend fun <T> apiResponse(apiCall: suspend () -> T, timeout: Long = 5000L): Flow<DataStatus<T>> = flow {
        try {
            // If apiCall runs longer than timeout milliseconds (5000 by default), withTimeout
            // throws.
            val result = withTimeout(timeout) {
                apiCall()
            }
            emit(DataStatus.Success(result))
        } catch (e: SocketException) {
            emit(DataStatus.Error(e))
        } catch (e: TimeoutCancellationException) {
            // Only a timeout maps to NoNetworkError, while socket, JSON and any other Exception
            // become Error carrying the exception.
            emit(DataStatus.NoNetworkError)
        } catch (e: JSONException) {
            emit(DataStatus.Error(e))
        } catch (e: Exception) {
            emit(DataStatus.Error(e))
        }
    }.onStart {
        emit(DataStatus.Loading)
    }


}
