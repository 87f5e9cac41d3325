/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.wy.kuaikantoutiao.eventbus;

public class TaoBaoEvent {
}
