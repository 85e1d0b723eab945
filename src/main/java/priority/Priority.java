/*
 * The priority levels a to-do item carries and its row is coloured by.
 */
package priority;

/**
 * The order is stored by ordinal in ToDoDao and matches the spinner's entries: HIGH, MEDIUM, LOW.
 */
public enum Priority {
    HIGH,
    MEDIUM,
    LOW
}
