// Stand-in for MaterialStyledDialogs' Style (not served here): the header styles the replacement dialog knows.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_TITLE
}
