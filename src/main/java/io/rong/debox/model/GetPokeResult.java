/*
 * Holds a numeric poke status; isReceivePokeMessage is true only when it equals 1.
 */
package io.rong.debox.model;

public class GetPokeResult {
  private int pokeStatus;

  public int getPokeStatus() {
    return pokeStatus;
  }

  public boolean isReceivePokeMessage() {
    return pokeStatus == 1;
  }

  public void setPokeStatus(int pokeStatus) {
    this.pokeStatus = pokeStatus;
  }
}
