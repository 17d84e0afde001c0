// Stand-in for Glide's data cache key: equal when its source key and signature are.
package com.bumptech.glide.load.engine

import androidx.CacheKey
import androidx.KeySignature

data class DataCacheKey(val sourceKey: CacheKey?, val signature: KeySignature?)
