package br.com.melrevia.ids.ui.component.molecules.tag.style

/**
 * Tipos possíveis para a tag.
 */
public sealed class IdsFilterTagStyleType {
    /**
     * Representa o estilo padrão do componente.
     *
     */
    public object Default : IdsFilterTagStyleType()

    /**
     * Representa o estilo on Dark do componente.
     *
     */
    public object OnDark : IdsFilterTagStyleType()

    /**
     * Representa o estilo on Light do componente.
     *
     */
    public object OnLight : IdsFilterTagStyleType()
}
