/*
 * Contract for registering RaldetiaListener objects and notifying them of moves in either
 * direction; Cueillette implements it.
 */
package raldetia;

public interface CueilletteSource {
    public void addCueilletteListener(RaldetiaListener listener);

    public void removeCueilletteListener(RaldetiaListener listener);

    public void fireElementsMovedToTarget(RaldetiaEvent event);

    public void fireElementsMovedToSource(RaldetiaEvent event);

}
