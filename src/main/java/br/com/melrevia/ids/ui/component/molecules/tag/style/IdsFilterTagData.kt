package br.com.melrevia.ids.ui.component.molecules.tag.style

/**
 * Classe de dados que representa as informações para criação de uma tag.
 *
 * @property[title] Texto informativo da tag.
 * @property[notificationNumber] Número que indica uma quantidade de ocorrências referente a tag.
 * @property[icon] Ícone que será inserido no lado direito da tag.
 */
public class IdsFilterTagData(
    public val title: String,
    public val notificationNumber: Int = 0,
    public val icon: String? = null
)
