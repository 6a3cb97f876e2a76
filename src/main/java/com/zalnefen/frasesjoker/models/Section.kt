/*
 * Holds a gallery section's title, subtitle and picture path, all of them mutable.
 */
package com.zalnefen.frasesjoker.models

class Section(
    var title: String,
    var subtitle: String,
    var imagePath: String
)
