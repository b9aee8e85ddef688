/*
 * Empty base type that bounds BaseModel's type parameter B.
 */
package com.teldavan.weather.base

abstract class BaseRepository
