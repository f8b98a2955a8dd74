package com.app.common.utils

import android.text.TextUtils
import java.net.URI
import java.net.URL

class StringUtils {
    companion object{

        //获取网址中的域名
        fun getHost(url: String?): String {
            var host: String
            try {
                // A null host, for example from a relative URL, throws and yields "".
                host = URI(url).host
                if (host.startsWith("www.")) {
                    host = host.substring(4)
                }
            } catch (e: Exception) {
                host = ""
            }
            return host
        }

        fun isHttpUrl(urls: String): Boolean {
            val empty: Boolean
            try {
                // A malformed URL or unknown protocol returns false instead of throwing.
                empty = TextUtils.isEmpty(URL(urls).host)
            } catch (e: Exception) {
                return false
            }
            return !empty
        }

        fun isSpace(str: String?): Boolean {
            // trim removes spaces and control characters up to U+0020.
            return (str == null || TextUtils.isEmpty(str) || str.trim().isEmpty())
        }
    }
}
