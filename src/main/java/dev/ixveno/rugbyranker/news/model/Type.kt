/*
 * The kinds of news the API can be asked for; TextNewsViewModel requests TEXT.
 */
package dev.ixveno.rugbyranker.news.model

enum class Type {
    TEXT
}
