/*
 * Callbacks run after entries move, one for each direction.
 */
package raldetia;

public interface RaldetiaListener {
    public void elementsMovedToSource(RaldetiaEvent e);

    public void elementsMovedToTarget(RaldetiaEvent e);

}
