/*
 * Declares an empty abstract base type with no members or behavior.
 */
package evlenor.butterfly.lock.screen1;

abstract class BaseStub {
}
